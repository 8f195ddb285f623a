/*
 * Holds two constant int arrays, attrIds and attrIdsExtra, as static tables with no logic.
 */
package app.attrs;

public final class AttrIds {

	public static final int[] attrIds = {
		2130969046,
		2130969344
	};

	public static final int[] attrIdsExtra = {
		16842931,
		2130969055,
		2130969056,
		2130969057,
		2130969102,
		2130969111,
		2130969112
	};
}
