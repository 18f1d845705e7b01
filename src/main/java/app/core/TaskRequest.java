package app.core;

public class TaskRequest {
}
