// Stand-in for a Play Core asset-pack internal type StateEmitter (app.oblanex.extraction.StateEmitter); only the members the bundled library files use.
package app.oblanex.extraction;

public class StateEmitter {
}
