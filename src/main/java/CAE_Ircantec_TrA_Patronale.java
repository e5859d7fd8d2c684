import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrA;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/** Applique une exoneration a hauteur du SMIC mensuel
 * ========================================
 */
public class CAE_Ircantec_TrA_Patronale extends CalculIrcantecTrA {
	private static String TAUX = "TXIRACAP";
	private static String TAUX_ASSIETTE = "ASIRACAP";

	private static String MONTANT_SMIC_MENSUEL = "MOBRSMIC";
	/**
	 * The monthly SMIC amount is loaded on first use and then kept for the life of the instance.
	 */
	private BigDecimal seuilExoneration;

	public CAE_Ircantec_TrA_Patronale() {
		super();
	}

	/**
	 * Calcul de la cotisation.
	 * 
	 * @param parametres Dictionnaire avec les parametres necessaires au calcul
	 * @return Dictionnaire contenant les resultats
	 */
	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			if (seuilExoneration == null) {
				seuilExoneration = calculerSeuilExoneration();
			}
			// The base keeps its sign, so a refund month is below the exemption and charged nothing.
			double remuneration = preparation().payeBssmois().doubleValue();
			double exonerationDeBase = seuilExoneration.doubleValue();
			// Example: SMIC 1400, 1 period, base 2000 gives an assiette of 600.00. A base of 1200
			// gives no contribution.
			double exoneration = exonerationDeBase * nbPeriodes();
			double remunPourCharge = remuneration - exoneration;
			// At or below the exemption, nothing is passed to effectuerCalcul and no line is
			// added.
			if (remunPourCharge > 0) {
				BigDecimal assiette = new BigDecimal(remunPourCharge).setScale(2, BigDecimal.ROUND_HALF_DOWN);
				effectuerCalcul(TAUX, TAUX_ASSIETTE, assiette, BigDecimal.ZERO);
			}
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Recuperer la valeur du seuil de base de l'exoneration dans le code associe
	 * 
	 * @return la valeur du seuil. Si ce montant n'est pas defini, une exception est levee.
	 * @throws Exception
	 */
	private BigDecimal calculerSeuilExoneration() throws Exception {
		EOPayeCode code = EOPayeCode.rechercherCode(editingContext(), MONTANT_SMIC_MENSUEL);
		if (code == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le code " + MONTANT_SMIC_MENSUEL + " n'est pas defini");
		}
		PayeParam parametre = code.parametreValide();
		if (parametre == null)
			throw new Exception("Pour la classe " + nomClasse() + ", le parametre associe au " + MONTANT_SMIC_MENSUEL + " n'est pas defini");
		if (parametre.pparMontant() == null)
			throw new Exception("Pour la classe " + nomClasse() + ", le montant  a une valeur nulle");
		return parametre.pparMontant();
	}

}
