/*
 * Holds static app flags; KLog checks debug before any Android log output.
 */
package hk.braderix.utils;

public class Acs {

    public static boolean env_production = true;
	public static boolean debug;
	public static final String SHOW_REVIEW_DATE_KEY = "show_review_date";

}
