/*
 * Contract for delivering a map of string parameters to a target of type T.
 */
package app.core;

import java.util.Map;

public interface Dispatcher<T> {
    void dispatch(T target, Map<String, String> params);
}
