/*
 * Wraps one Sponsor for an item binding and opens the sponsor's web page through an ACTION_VIEW
 * intent built from its URL.
 */
package net.teltanex.cfr1907.sponsors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.teltanex.cfr1907.datakit.rest.response.Sponsor;

public class SponsorItemViewModel {

    private Sponsor sponsor;

    SponsorItemViewModel(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void openSponsorSite(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getWebPageUrl())));
    }
}
