package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Cotisation sur la base plafonnee au plafond de securite sociale, puis exoneree a hauteur du SMIC mensuel.
 */
public class CalculCotisationPlafonneeCAE extends CalculCotisationCAE {
	private double plafondSS;

	public void setPlafondSS(double plafondSS) {
		this.plafondSS = plafondSS;
	}

	@Override
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base) throws Exception {
		// There is no lower cap. The base is capped first, then the SMIC is taken off: 8010.00 -
		// 3646.06 = 4363.94 for 2 periods.
		super.effectuerCalcul(codeTaux, codeAssiette, base.min(BigDecimal.valueOf(plafondSS * nbPeriodes())));
	}
}
