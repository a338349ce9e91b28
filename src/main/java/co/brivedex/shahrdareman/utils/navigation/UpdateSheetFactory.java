/*
 * Builds the update sheet by passing the version check's results straight to
 * NeedUpdateSheet.newInstance, and keeps no state of its own.
 */
package co.brivedex.shahrdareman.utils.navigation;

import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.shahrdareman.Sheets.NeedUpdateSheet;

/**
 * Makes the update sheet for the version check's results.
 */
public final class UpdateSheetFactory {

    private UpdateSheetFactory() {
    }

    public static NeedUpdateSheet create(CheckVersionAuthorizationResultsModel results) {
        return NeedUpdateSheet.newInstance(results);
    }
}
