package app.billing.callbacks

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.billing.PurchaseSavedCallback
import app.firestore.WriteMutationsTask
import app.tasks.SuccessListenerAdapter
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.Purchase
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.UserDataReader
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.UserData
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.FieldPath
import com.google.firebase.firestore.model.ObjectValue
import com.google.firebase.firestore.model.mutation.FieldMask
import com.google.firebase.firestore.model.mutation.FieldTransform
import com.google.firebase.firestore.model.mutation.PatchMutation
import com.google.firebase.firestore.model.mutation.Precondition
import com.google.firebase.firestore.model.mutation.SetMutation
import com.google.firebase.firestore.util.Executors
import com.google.firebase.firestore.util.Preconditions
import com.google.firebase.firestore.util.Util
import java.util.Collections

class PurchaseRecordWriter(
    val event: Any,
    val helper: Any
) : ListenerSet.Event<AnalyticsListener>, AcknowledgePurchaseResponseListener {
    override fun invoke(listener: AnalyticsListener) {
        listener.h(event as AnalyticsListener.EventTime)
    }

    override fun a() {
        val purchase = event as Purchase
        val helper = this.helper as BillingHelper
        val userId = purchase.c.optLong("purchaseTime").toString()
        val docRef: DocumentReference =
            FirebaseFirestore.b().a().a(userId)

        val map = Collections.singletonMap("buy", "buy")
        val options = SetOptions.c
        Preconditions.a(options, "Provided options must not be null.")
        val data: UserData.ParsedSetData
        if (options.a) {
            val reader: UserDataReader = docRef.b.g
            val fieldMask: FieldMask? = options.b
            val accumulator = UserData.ParseAccumulator(UserData.Source.MergeSet)
            val context = UserData.ParseContext(accumulator, FieldPath.v, false)
            val value: ObjectValue = reader.a(map, context)
            val parsedPaths = accumulator.b
            val transforms = accumulator.c
            if (fieldMask != null) {
                val maskPaths = fieldMask.a
                // Every masked field has to come from the input data or from a field transform.
                for (path in maskPaths) {
                    val covered = parsedPaths.any { path.n(it) } || transforms.any { path.n(it.a) }
                    if (!covered) {
                        throw IllegalArgumentException(
                            "Field '" + path.d() + "' is specified in your field mask but not in your input data."
                        )
                    }
                }
                val maskedTransforms = ArrayList<FieldTransform>()
                for (transform in transforms) {
                    val transformPath = transform.a
                    if (maskPaths.any { it.n(transformPath) }) {
                        maskedTransforms.add(transform)
                    }
                }
                data = UserData.ParsedSetData(value, fieldMask, Collections.unmodifiableList(maskedTransforms))
            } else {
                data = UserData.ParsedSetData(value, FieldMask(parsedPaths), Collections.unmodifiableList(transforms))
            }
        } else {
            val reader: UserDataReader = docRef.b.g
            val accumulator = UserData.ParseAccumulator(UserData.Source.Set)
            val context = UserData.ParseContext(accumulator, FieldPath.v, false)
            val value: ObjectValue = reader.a(map, context)
            data = UserData.ParsedSetData(value, null, Collections.unmodifiableList(accumulator.c))
        }

        val client: FirestoreClient = docRef.b.j
        val key: DocumentKey = docRef.a
        val precondition = Precondition.c
        val mask = data.b
        val mutations = Collections.singletonList(
            if (mask != null) PatchMutation(key, data.a, mask, precondition, data.c)
            else SetMutation(key, data.a, precondition, data.c)
        )
        // Acquires and releases the queue lock before the write is enqueued.
        synchronized(client.d.a) {}
        val source = TaskCompletionSource<Void>()
        client.d.b(WriteMutationsTask(client, mutations, source))
        val task = source.a.h(Executors.b, Util.a)
        task.g(TaskExecutors.a, SuccessListenerAdapter(PurchaseSavedCallback.INSTANCE))
        task.d(RetryLoggingFailureListener())
        helper.onPurchaseAcknowledged()
    }
}
