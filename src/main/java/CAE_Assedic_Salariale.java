import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationAssedic;

/**
 * Calcul des cotisations Assedic salariales.
 * 
 */
public class CAE_Assedic_Salariale extends CalculCotisationAssedic {
	private static String TAUX = "TXASCAES";
	private static String TAUX_ASSIETTE = "ASASCAES";

	public CAE_Assedic_Salariale() {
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
			// The base keeps its sign here, as in the patronal contributions.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}
}
