import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationTransport;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Transport - Versement Transport
 *  Applique une exoneration a hauteur du SMIC mensuel
 * 
 */
public class CAE_Transport_Patronale extends CalculCotisationTransport {
	private static String POURCENT_TAUX = "TXVTCAEP";
	private static String TAUX_ASSIETTE = "ASVTCAEP";
	private static String MONTANT_SMIC_MENSUEL = "MOBRSMIC";

	/**
	 * 0 means not loaded yet. The value is read once per instance, or on every call if the
	 * configured percentage is 0.
	 */
	private double pourcentTaux;
	private BigDecimal seuilExoneration;

	public CAE_Transport_Patronale() {
		super();
	}

	/**
	 * Calcul de la cotisation.
	 * 
	 * @param parametres Dictionnaire contenant les parametres necessaires au calcul
	 * @return Dictionnaire avec les calculs effectues
	 */
	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The rate and the SMIC threshold must both be loaded before the exemption is computed
			// below.
			if (pourcentTaux == 0) {
				preparerParametres();
			}
			if (seuilExoneration == null) {
				seuilExoneration = calculerSeuilExoneration();
			}
			double remuneration = preparation().payeBssmois().doubleValue();
			double exonerationDeBase = seuilExoneration.doubleValue();
			// Example: SMIC 1400, 1 period, base 1900 gives an assiette of 500.00. A base of 1400
			// or less adds nothing.
			double exoneration = exonerationDeBase * nbPeriodes();
			double remunPourCharge = remuneration - exoneration;
			if (remunPourCharge > 0) {
				BigDecimal assiette = new BigDecimal(remunPourCharge).setScale(2, BigDecimal.ROUND_HALF_DOWN);
				// The parent's three-argument calculation receives the percentage read here; the
				// rate code itself is not passed.
				super.effectuerCalcul(TAUX_ASSIETTE, assiette, pourcentTaux);
			}
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Recuperer les parametres pour le calcul (taux, etc.) et verifier leur conformite
	 * 
	 * @throws Exception
	 */
	private void preparerParametres() throws Exception {
		PayeParam parametrePourcent = parametrePourCode(POURCENT_TAUX);
		if (parametrePourcent == null) {
			throw new Exception("Pour la classe CAE_Transport_Patronale, le pourcentage du taux a appliquer n'est pas defini");
		}
		Number taux = parametrePourcent.pparTaux();
		if (taux == null) {
			throw new Exception("Pour la classe CAE_Transport_Patronale, la valeur du pourcentage du taux n'est pas definie");
		}
		// The value is cached as a double; a configured 0 makes it reload on each call.
		pourcentTaux = taux.doubleValue();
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
