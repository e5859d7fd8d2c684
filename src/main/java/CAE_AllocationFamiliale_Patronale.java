import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationCAE;

/**
 * Calcul des cotisations Allocations familiales patronales.
 * 
 */
public class CAE_AllocationFamiliale_Patronale extends CalculCotisationCAE {
	private static String TAUX = "TXALCAEP";
	private static String TAUX_ASSIETTE = "ASALCAEP";

	public CAE_AllocationFamiliale_Patronale() {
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
			// The monthly base keeps its sign, as in the Assedic classes.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
