package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Versement transport : montant = base x taux de l'assiette % x taux transport % x pourcentTaux %.
 */
public class CalculCotisationTransport extends CalculCotisationSimple {
	private static String TAUX_TRANSPORT = "TXTRANSP";

	public void effectuerCalcul(String codeAssiette, BigDecimal base, double pourcentTaux) throws Exception {
		// pourcentTaux replaces the 100 of effectuerCalcul: 50 takes half the montant.
		calculerCotisation(TAUX_TRANSPORT, codeAssiette, base, BigDecimal.valueOf(pourcentTaux));
	}
}
