package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation Ircantec tranche B : la part de la base au-dessus du plafond de la tranche A.
 */
public class CalculIrcantecTrB extends CalculIrcantecTrA {

	/**
	 * Le plafond de la tranche A est le montant du parametre de codeTauxTrancheA x nombre de periodes.
	 */
	public void effectuerCalcul(String codeTaux, String codeAssiette, String codeTauxTrancheA, BigDecimal base) throws Exception {
		// The tranche A ceiling becomes the floor: 40000.00 capped at 32040.00, minus 4005.00,
		// gives 28035.00.
		effectuerCalcul(codeTaux, codeAssiette, base, montantParPeriodes(codeTauxTrancheA));
	}
}
