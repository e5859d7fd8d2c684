// Stand-in for the WebObjects framework class, which no registry serves: only the members that this
// project calls.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Collection;

public class NSArray {
	private ArrayList<Object> objets;

	public NSArray(Collection<?> objets) {
		this.objets = new ArrayList<Object>(objets);
	}

	public int count() {
		return objets.size();
	}

	public Object objectAtIndex(int index) {
		return objets.get(index);
	}
}
