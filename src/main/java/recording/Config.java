package recording;

/** The engine settings a recording event carries. */
public class Config {
}
