/*
 * Holds a request id and writes it into a builder, which must be a Bundle, under the key
 * request_id.
 */
package app.core;

import android.os.Bundle;

public final class RequestIdSetter implements Task {

    private String requestId;

    public RequestIdSetter(String requestId){
        this.requestId = requestId;
    }

    @Override
    public void applyTo(Object builder) {
        ((Bundle)builder).putString("request_id", this.requestId);
    }
}
