package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation Assedic : la base est plafonnee a 4 plafonds de securite sociale.
 */
public class CalculCotisationAssedic extends CalculCotisationSimple {
	private static String PLAFOND_SS = "PLAFMSSS";

	/**
	 * Une base negative passe inchangee.
	 */
	@Override
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base) throws Exception {
		// The cap is 4 x the PLAFMSSS montant x periods: with 2 periods and 4005.00, 40000.00
		// becomes 32040.00.
		super.effectuerCalcul(codeTaux, codeAssiette, base.min(montantParPeriodes(PLAFOND_SS).multiply(new BigDecimal(4))));
	}
}
