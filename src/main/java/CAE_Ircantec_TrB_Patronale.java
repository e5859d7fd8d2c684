import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrB;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/** Applique une exoneration a hauteur du SMIC mensuel
 * ========================================
 */
public class CAE_Ircantec_TrB_Patronale extends CalculIrcantecTrB {
	private static String TAUX = "TXIRCA2P";
	private static String TAUX_ASSIETTE = "ASIRCA2P";
	/**
	 * Tranche B is computed against the patronal tranche A rate code.
	 */
	private static String IRCANTEC_TRANCHE_A = "TXIRACAP";

	private static String MONTANT_SMIC_MENSUEL = "MOBRSMIC";
	private BigDecimal seuilExoneration;

	public CAE_Ircantec_TrB_Patronale() {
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
				// The monthly SMIC amount is cached after the first call, so a changed parameter
				// is not seen by this instance.
				seuilExoneration = calculerSeuilExoneration();
			}
			double remuneration = preparation().payeBssmois().doubleValue();
			double exonerationDeBase = seuilExoneration.doubleValue();
			double exoneration = exonerationDeBase * nbPeriodes();
			// Example: SMIC 1400, 2 periods, base 3000 gives an assiette of 200.00. A base of 2800
			// or less adds nothing.
			double remunPourCharge = remuneration - exoneration;
			if (remunPourCharge > 0) {
				BigDecimal assiette = new BigDecimal(remunPourCharge).setScale(2, BigDecimal.ROUND_HALF_DOWN);
				// Only the amount above the exemption is handed to the tranche B calculation.
				effectuerCalcul(TAUX, TAUX_ASSIETTE, IRCANTEC_TRANCHE_A, assiette);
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
