/*
 * Pairs a structure with an individual, both fixed by the constructor and only read back
 * afterwards.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

/**
 * Contrat de l'individu, rattache a une structure.
 */
public class EOPayeContrat {
	private EOStructure structure;
	private EOIndividu individu;

	public EOPayeContrat(EOStructure structure, EOIndividu individu) {
		this.structure = structure;
		this.individu = individu;
	}

	public EOStructure structure() {
		return structure;
	}

	public EOIndividu individu() {
		return individu;
	}
}
