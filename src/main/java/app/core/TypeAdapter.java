/*
 * Declares a package-private final class implementing Converter for model.Group.Item.
 */
package app.core;

final class TypeAdapter implements Converter<model.Group.Item>{
}
