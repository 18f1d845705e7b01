package app.core;

/** The component handed to generated bindings; the app uses none. */
public interface BindingComponent {
}
