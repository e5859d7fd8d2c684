import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationCAE;

public class CAE_VieillesseTotale_Patronale extends CalculCotisationCAE {

	private static final String TAUX = "TXVTOCAP";
	private static final String TAUX_ASSIETTE = "ASVTOCAP";
	
	public CAE_VieillesseTotale_Patronale() {
	}

    public NSDictionary calculer(final NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // The monthly base is used as its absolute value, so a negative base such as -800 is
            // computed on 800.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois().abs());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }

}
