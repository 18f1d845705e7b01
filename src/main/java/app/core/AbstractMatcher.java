/*
 * Defines a two-stage check on a candidate: subclasses supply both stages, and matches runs them
 * in order, using the config passed to the constructor.
 */
package app.core;

abstract class AbstractMatcher {

    protected abstract boolean check(Candidate candidate) throws MatchException;

    protected abstract boolean check(Candidate candidate, long value) throws CheckException;

    protected AbstractMatcher(MatchConfig config) {
        this.config = config;
    }

    public final boolean matches(Candidate candidate, long value) throws CheckException {
        // Short-circuits, so the value stage runs only when the candidate stage returns true.
        return check(candidate) && check(candidate, value);
    }

    public static final class MatchException extends CheckException {
        public MatchException(String message) {
            super(message);
        }
    }

    protected final MatchConfig config;
}
