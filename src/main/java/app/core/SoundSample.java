package app.core;

import java.io.IOException;

/**
 * A sound sample. The nested exceptions are the media readers' failures: a read failure is a
 * parse failure, which is a sample failure.
 */
public class SoundSample {

    public static class SampleException extends IOException {}

    public static class ParseException extends SampleException {}

    public static class ReadException extends ParseException {}
}
