/*
 * Holds an individual's identity text, set once and read back.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

public class EOIndividu {
	private String identite;

	public EOIndividu(String identite) {
		this.identite = identite;
	}

	public String identite() {
		return identite;
	}
}
