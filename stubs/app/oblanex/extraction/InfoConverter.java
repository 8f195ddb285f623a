// Stand-in for a Play Core asset-pack internal type InfoConverter (app.oblanex.extraction.InfoConverter); only the members the bundled library files use.
package app.oblanex.extraction;

public interface InfoConverter {
}
