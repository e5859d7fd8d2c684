import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationAssedic;

/**
 * Calcul des cotisations Assedic patronales.
 */
public class CAE_Assedic_Patronale extends CalculCotisationAssedic {
	private static String TAUX = "TXASCAEP";
	private static String TAUX_ASSIETTE = "ASASCAEP";

	public CAE_Assedic_Patronale() {
		super();
	}

	/**
	 * Calcul de la cotisation.
	 * 
	 * @param parametres : les parametres necessaires au calcul
	 * @return NSDictionary avec les calculs effectues
	 */
	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// As in the other contributions here, the base keeps its sign, so a negative
			// monthly base reaches effectuerCalcul unchanged.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
