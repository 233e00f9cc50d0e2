package app.compat.multi;

/** The result of saving a picture to a file. */
public class OutputFileResults {
}
