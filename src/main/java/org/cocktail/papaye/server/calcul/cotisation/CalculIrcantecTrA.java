package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation Ircantec sur une tranche de la base.
 */
public class CalculIrcantecTrA extends CalculCotisationSimple {

	/**
	 * La tranche est la part de la base entre le plancher et le plafond de la tranche, qui est le montant
	 * du parametre du code taux x nombre de periodes. Sans part au-dessus du plancher, aucune ligne n'est ajoutee.
	 */
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base, BigDecimal plancher) throws Exception {
		if (base.compareTo(plancher) > 0) {
			// The ceiling is read from codeTaux, which therefore needs both a taux and a montant.
			// 5000.00 with floor 0 and ceiling 4005.00 gives 4005.00.
			effectuerCalcul(codeTaux, codeAssiette, base.min(montantParPeriodes(codeTaux)).subtract(plancher));
		}
	}
}
