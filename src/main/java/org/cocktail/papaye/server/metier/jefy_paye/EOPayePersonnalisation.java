package org.cocktail.papaye.server.metier.jefy_paye;

import java.math.BigDecimal;

/**
 * Personnalisation du calcul pour le contrat (pour la deduction maladie : le nombre de jours de maladie).
 */
public class EOPayePersonnalisation {
	/**
	 * The launcher puts the maladie option here, 0 by default.
	 */
	private BigDecimal persMontant;

	public EOPayePersonnalisation(BigDecimal persMontant) {
		this.persMontant = persMontant;
	}

	public BigDecimal persMontant() {
		return persMontant;
	}
}
