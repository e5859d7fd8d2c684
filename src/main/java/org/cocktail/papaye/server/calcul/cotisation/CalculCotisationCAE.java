package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation avec l'exoneration CAE a hauteur du SMIC mensuel.
 */
public class CalculCotisationCAE extends CalculCotisationSimple {
	private static String MONTANT_SMIC_MENSUEL = "MOBRSMIC";

	/**
	 * Seule la part de la base au-dela du SMIC mensuel x nombre de periodes est cotisee ; a hauteur du
	 * SMIC ou en dessous, aucune ligne n'est ajoutee.
	 */
	@Override
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base) throws Exception {
		// The SMIC montant is multiplied by the periods: 2500.00 - 1823.03 leaves 676.97 to be
		// cotised.
		BigDecimal excedent = base.subtract(montantParPeriodes(MONTANT_SMIC_MENSUEL));
		if (excedent.signum() > 0) {
			super.effectuerCalcul(codeTaux, codeAssiette, excedent);
		}
	}
}
