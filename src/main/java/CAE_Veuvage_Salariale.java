/*
 * Computes the employee widowhood contribution by giving the TXVECAES rate code, the ASVECAES
 * assiette code and the monthly base to CalculCotisationSimple's effectuerCalcul.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class CAE_Veuvage_Salariale extends CalculCotisationSimple {
	private static String TAUX = "TXVECAES";
	private static String TAUX_ASSIETTE = "ASVECAES";

	public CAE_Veuvage_Salariale() {
		super();
	}

	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The base keeps its sign, as in the patronal classes.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			// A failure in either inherited step reaches the caller unchanged, and no results are
			// returned.
			throw e;
		}
	}

}
