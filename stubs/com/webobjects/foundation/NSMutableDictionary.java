// Stand-in for the WebObjects framework class, which no registry serves: only the members that this
// project calls.
package com.webobjects.foundation;

public class NSMutableDictionary extends NSDictionary {

	public void setObjectForKey(Object valeur, Object cle) {
		// This stub stores a null key or value, unlike WebObjects, which throws
		// IllegalArgumentException.
		valeurs.put(cle, valeur);
	}
}
