package app.bridge;

/** Something that keeps a camera binding alive; a camera StateCallback is one. */
public interface BindingHolder {
}
