/*
 * Holds a single constant int array, styleableIds, as a static table with no logic.
 */
package app.norberio;

public final class ThemeAttrIds {

	public static final int[] styleableIds = {
		16842948,
		16842987,
		16842993,
		2130968931,
		2130968932,
		2130968933,
		2130968934,
		2130968935,
		2130969054,
		2130969281,
		2130969325,
		2130969331
	};
}
