package androidx.core.view.inputmethod;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elbevel.app1259102.account.Refs;

/** Refs' referral link: binds the link, or shows why there is none. */
public final class b implements OnSuccessListener<String>, OnFailureListener {
    private final Refs refs;

    public b(Refs refs, int action) {
        this.refs = refs;
    }

    @Override
    public void onSuccess(String link) {
        refs.refLink = link;
        refs.bindRefLink();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(refs, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
