import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationCAE;

public class CAE_SolidariteVieillesse_Patronale extends CalculCotisationCAE {
	private static String TAUX = "TXSVCAEP";
	private static String TAUX_ASSIETTE = "ASSVCAEP";

	public CAE_SolidariteVieillesse_Patronale() {
		super();
	}

	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The base keeps its sign, so a negative monthly base is below the exemption.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
