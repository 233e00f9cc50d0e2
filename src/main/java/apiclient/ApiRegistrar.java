package apiclient;

/** Registers API requests with their client. */
public class ApiRegistrar {
}
