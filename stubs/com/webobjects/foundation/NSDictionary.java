// Stand-in for the WebObjects framework class, which no registry serves: only the members that this
// project calls.
package com.webobjects.foundation;

import java.util.HashMap;

public class NSDictionary {
	protected HashMap<Object, Object> valeurs = new HashMap<Object, Object>();

	public Object objectForKey(Object cle) {
		return valeurs.get(cle);
	}

	public NSArray allKeys() {
		return new NSArray(valeurs.keySet());
	}
}
