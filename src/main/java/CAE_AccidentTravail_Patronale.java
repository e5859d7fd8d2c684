import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

/**
 * Calcul des accidents du travail Patronales.
 * Le taux depend du risque specifie a la structure de rattachement du contrat.
 * L'assiette est exoneree a hauteur du SMIC mensuel.
 */
public class CAE_AccidentTravail_Patronale extends ModeleCalcul {
	private static String TAUX_ASSIETTE = "ASATCAEP";
	private static String MONTANT_SMIC_MENSUEL = "MOBRSMIC";
	/**
	 * Cached assiette percentage. 0 means not loaded yet, so it is read once per instance, or on
	 * every call if the configured value is 0.
	 */
	private double tauxAssiette;

	public CAE_AccidentTravail_Patronale() {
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
			String codeTauxAT = null;
			// Without an accident risk on the structure, no contribution is added and no error is
			// raised.
			if (contrat().structure().risqueAccidentTravail() != null) {
				codeTauxAT = contrat().structure().tauxAccidentTravail();
				// A zero base skips the calculation silently. A missing rate code throws whatever
				// the base, since a risk is set.
				if (codeTauxAT != null && preparation().payeBssmois().doubleValue() != 0)
					effectuerCalcul(codeTauxAT, TAUX_ASSIETTE, preparation().payeBssmois());
				else if (codeTauxAT == null)
					throw new Exception("Dans la classe CAE_AccidentTravail_Patronale, le code taux Accident du travail pour le contrat de " + contrat().individu().identite() + " est nul alors que le contrat indique un risque Accident du Travail");
			}
				
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Contribution = (base × assiette% − monthly SMIC × periods) × rate%. It is added only when
	 * that excess is positive.
	 */
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette) throws Exception {
		EOPayeCode code = EOPayeCode.rechercherCode(editingContext(), codeTaux);
		if (code == null) {
			throw new Exception("Pour la classe CAE_AccidentTravail_Patronale, le code " + codeTaux + " n'est pas defini");
		}
		PayeParam parametreTaux = code.parametreValide();
		if (parametreTaux == null) {
			throw new Exception("Pour la classe CAE_AccidentTravail_Patronale, le parametre associe au " + codeTaux + " n'est pas defini");
		}
		if (parametreTaux.pparTaux() == null) {
			throw new Exception("Pour la classe CAE_AccidentTravail_Patronale, le taux  a une valeur nulle");
		}
		// on considere le taux comme un pourcentage
		double taux = parametreTaux.pparTaux().doubleValue();
		if (tauxAssiette == 0) {
			PayeParam parametreAssiette = parametrePourCode(codeAssiette);
			if (parametreAssiette == null) {
				throw new Exception("Pour la classe CAE_AccidentTravail_Patronale, le taux de l'assiette" + codeAssiette + " n'est pas defini");
			}
			if (parametreAssiette.pparTaux() == null) {
				throw new Exception("Pour la classe CAE_AccidentTravail_Patronale, le taux de l'assiettea une valeur nulle");
			}
			// on prendra le taux d'assiette comme des pourcentages.
			tauxAssiette = parametreAssiette.pparTaux().doubleValue();
		}
		// Regle specifique AT
		code = EOPayeCode.rechercherCode(editingContext(), MONTANT_SMIC_MENSUEL);
		if (code == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le code " + MONTANT_SMIC_MENSUEL + " n'est pas defini");
		}
		PayeParam parametre = code.parametreValide();
		if (parametre == null)
			throw new Exception("Pour la classe " + nomClasse() + ", le parametre associe au " + MONTANT_SMIC_MENSUEL + " n'est pas defini");
		if (parametre.pparMontant() == null)
			throw new Exception("Pour la classe " + nomClasse() + ", le montant  a une valeur nulle");
		// Example: SMIC 1400 and 1 period give a 1400 threshold. A 2000 base at 100% assiette
		// leaves 600, and a 2% rate gives 12.00.
		double seuilExoneration = parametre.pparMontant().doubleValue() * nbPeriodes();
		double assiette = baseAssiette.doubleValue() * (tauxAssiette / 100);
		if ((assiette - seuilExoneration) > 0) {
			double result = (assiette - seuilExoneration) * (taux / 100);
			// Both amounts are rounded half-down to 2 decimals. The recorded base is the excess
			// over the threshold, not the full assiette.
			ajouterCotisation(parametreTaux.code(), new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_DOWN), new BigDecimal(assiette - seuilExoneration).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
	}

}
