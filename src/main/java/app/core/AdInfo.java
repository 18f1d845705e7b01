package app.core;

public class AdInfo {
}
