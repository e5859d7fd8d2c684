/*
 * Turns sick days into a pay deduction: the monthly base is prorated by the day count held in the
 * personalisation amount, booked as a negative remuneration under REMUNMAL, and those days are
 * taken off the preparation's day count.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

public class CAE_DeductionPourMaladie extends ModeleCalcul {
	private static final String CODE_INDEMNITE = "REMUNMAL";

	public CAE_DeductionPourMaladie() {
		super();
	}

	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);

			// deduction au prorata des jours de maladie sur une base de 30 jours
			BigDecimal nbJours = personnalisation().persMontant();
			// Example: base 1500 and 6 days give 1500 × 6 / 30 = 300, recorded below as −300.00.
			BigDecimal calcul = preparation().payeBssmois().multiply(nbJours).divide(new BigDecimal(30), BigDecimal.ROUND_HALF_UP);
			EOPayeCode codeIndemnite = EOPayeCode.rechercherCode(editingContext(), CODE_INDEMNITE);
			ajouterRemuneration(codeIndemnite, calcul.negate().setScale(2, BigDecimal.ROUND_HALF_DOWN));
			int nbJoursEffectues = preparation().payeNbjour().intValue();
			// Only the whole part of the sick-day count is subtracted, so 22 days with 6.5 sick
			// days leaves 16.
			nbJoursEffectues = nbJoursEffectues - nbJours.intValue();
			preparation().setPayeNbjour(new Integer(nbJoursEffectues));
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
