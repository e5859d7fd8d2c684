import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

/**
 * Calcul des accidents du travail Maladies professionnelles Patronales
 */
public class CAE_AT_MaladieProfessionnelle_Patronale extends CalculCotisationSimple {
	private static String TAUX = "TXATMAPP";
	private static String TAUX_ASSIETTE = "ASATMAPP";

	public CAE_AT_MaladieProfessionnelle_Patronale() {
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
		// Any exception is rethrown unchanged, so callers see the same failure as the parent
		// calculation.
		try {
			
			super.calculer(parametres);
			// The base keeps its sign, so a negative monthly base gives a negative assiette.
			effectuerCalcul(TAUX, TAUX_ASSIETTE,preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}
}
