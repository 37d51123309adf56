package hk.braderix.framework.servlet.json.layout;

/**
 * Common superclass of the JSON reply layouts. The envelope fields (status_code, status_msg) are
 * read through org.json by the requests, so no field is declared here.
 */
public class BaseLayout {
}
