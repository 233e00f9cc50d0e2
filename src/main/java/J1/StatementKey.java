package J1;

/** Key of a pooled statement. */
public class StatementKey {
}
