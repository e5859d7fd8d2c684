package org.cocktail.papaye.server.metier.jefy_paye;

/**
 * Structure de rattachement du contrat : risque et code taux Accident du travail.
 */
public class EOStructure {
	/**
	 * Both fields are null without the risque or tauxAT option. tauxAccidentTravail holds a code
	 * name, not a rate.
	 */
	private String risqueAccidentTravail;
	private String tauxAccidentTravail;

	public EOStructure(String risqueAccidentTravail, String tauxAccidentTravail) {
		this.risqueAccidentTravail = risqueAccidentTravail;
		this.tauxAccidentTravail = tauxAccidentTravail;
	}

	public String risqueAccidentTravail() {
		return risqueAccidentTravail;
	}

	public String tauxAccidentTravail() {
		return tauxAccidentTravail;
	}
}
