/*
 * Holds only a nested Signal builder, a mutable value holder whose setter returns the builder so
 * calls can be chained.
 */
package app.core;

public final class SignalProto {
    private SignalProto() {
    }

    public static final class Signal {
        public static final class Builder {
            private String value;

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
