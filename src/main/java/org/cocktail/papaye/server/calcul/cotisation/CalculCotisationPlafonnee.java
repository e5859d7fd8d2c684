package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation sur la base plafonnee au plafond de securite sociale.
 */
public class CalculCotisationPlafonnee extends CalculCotisationSimple {
	private double plafondSS;

	public void setPlafondSS(double plafondSS) {
		this.plafondSS = plafondSS;
	}

	/**
	 * Une base negative est plafonnee au plafond oppose.
	 */
	@Override
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base) throws Exception {
		// plafondSS stays 0.0 until setPlafondSS is called. With 4005.00 and one period, -6000.00
		// becomes -4005.00.
		BigDecimal plafond = BigDecimal.valueOf(plafondSS * nbPeriodes());
		super.effectuerCalcul(codeTaux, codeAssiette, base.min(plafond).max(plafond.negate()));
	}
}
