package app.core;

/** The map schema of the lite runtime. */
final class LiteMapSchema implements MapSchema {
}
