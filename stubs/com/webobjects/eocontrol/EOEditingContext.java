// Stand-in for the WebObjects framework class, which no registry serves: it only holds the objects
// inserted in it, with the members that this project calls.
package com.webobjects.eocontrol;

import java.util.ArrayList;

import com.webobjects.foundation.NSArray;

public class EOEditingContext {
	private ArrayList<Object> objets = new ArrayList<Object>();

	public void insertObject(Object objet) {
		objets.add(objet);
	}

	public NSArray registeredObjects() {
		return new NSArray(objets);
	}
}
