/*
 * Combines a small dependency graph with several builder roles that all share the same four
 * fields. The no-argument constructor fills them with a pool, a map from each node to its list of
 * dependencies, an order list and a visited set; addNode registers nodes and visit produces a
 * dependency-first order. The other constructors store ad-related inputs in those same fields.
 * zzb, zzc and zzd overwrite order, edges and pool before zza_3, zza or zza_6 read them back. Each
 * method casts the fields to the types it expects, so it must be called on an instance built for
 * that role.
 */
package app.graph;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbqi;
import com.google.android.gms.internal.ads.zzcde;
import com.google.android.gms.internal.ads.zzcdi;
import com.google.android.gms.internal.ads.zzcmk;
import com.google.android.gms.internal.ads.zzekk;
import com.google.android.gms.internal.ads.zzeqz;
import com.google.android.gms.internal.ads.zzera;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzgdw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import pools.ObjectPool;

import collection.CompactArrayMap;

public final class DependencyGraph<T> implements zzcdi, zzeqz, zzfjy {

    /**
     * These fields are typed Object because each constructor stores a different kind of value in
     * them; the casts in the methods decide what each must hold.
     */
    public Object pool;
    public Object edges;
    public Object order;
    public final Object visited;

    public final void addNode(T node) {
        // A node already present keeps its dependency list, while a new one gets a null list,
        // which visit treats as having no dependencies.
        boolean contains = ((CompactArrayMap) edges).indexOfKey(node) >= 0;
        if (!contains) {
            ((CompactArrayMap) edges).put(node, null);
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void visit(T node, ArrayList<T> visitedDependency, HashSet<T> visitingNodes) {
        // visitedDependency is both the output order and the set of finished nodes, so a node
        // reached through several paths is appended once.
        if (!visitedDependency.contains(node)) {
            // visitingNodes holds the nodes on the current recursion path, and meeting one again
            // means a cycle. For example, edges A to [B] and B to [A] lead visit(A) to visit(B) to
            // visit(A), which throws.
            if (visitingNodes.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                visitingNodes.add(node);
                ArrayList dependency = (ArrayList) ((CompactArrayMap) edges).getOrDefault(node, null);
                if (dependency != null) {
                    int size = dependency.size();
                    for (int i = 0; i < size; i++) {
                        visit((T) dependency.get(i), visitedDependency, visitingNodes);
                    }
                }
                // The node leaves the path before it is appended after all its dependencies, so
                // with A depending on B, visit(A) yields the order [B, A].
                visitingNodes.remove(node);
                visitedDependency.add(node);

            }
        }
    }

    public DependencyGraph() {
        this.pool = new ObjectPool<>(10);
        this.edges = new CompactArrayMap<>();
        this.order = new ArrayList<>();
        this.visited = new HashSet<>();
    }

    /**
     * Stores the four inputs that zza_6 passes to zzbqi.zzc together with its argument.
     */
    public DependencyGraph(zzbqi zzbqi, zzbpk zzbpk, Object obj, zzcde zzcde) {
        this.visited = zzbqi;
        this.pool = zzbpk;
        this.edges = obj;
        this.order = zzcde;
    }

    /**
     * Only visited is set here; pool, edges and order stay null until zzd, zzc and zzb fill them
     * for zza_3.
     */
    public DependencyGraph(zzcmk zzcmk) {
        this.visited = zzcmk;
    }

    /**
     * Stores the inputs that zza passes to zzekk.zzb.
     */
    public DependencyGraph(zzekk zzekk, String str, List<String> list, Bundle bundle) {
        this.pool = zzekk;
        this.edges = str;
        this.order = list;
        this.visited = bundle;
    }

    @Override
    public final zzera zza_3() {
        // Each stored value is handed to zzgdw.zzc with its expected class before the four fields
        // go into a new bd.
        zzgdw.zzc((Context) this.pool, Context.class);
        zzgdw.zzc((String) this.edges, String.class);
        zzgdw.zzc((zzazx) this.order, zzazx.class);
        return new bd((zzcmk) this.visited, (Context) this.pool, (String) this.edges, (zzazx) this.order);
    }

    @Override
    public final zzfla zza() {
        return ((zzekk) this.pool).zzb((String) this.edges, (List) this.order, (Bundle) this.visited);
    }

    @Override
    public final void zza_6(Object obj) {
        zzbqi.zzc((zzbqi) this.visited, (zzbpk) this.pool, (zzbpr) obj, this.edges, (zzcde) this.order);
    }

    @Override
    public final zzeqz zzb(zzazx zzazx) {
        // Null is rejected before storing, and returning this lets zzb, zzc and zzd be chained
        // before zza_3.
        Objects.requireNonNull(zzazx);
        this.order = zzazx;
        return this;
    }

    @Override
    public final zzeqz zzc(String str) {
        Objects.requireNonNull(str);
        this.edges = str;
        return this;
    }

    @Override
    public final zzeqz zzd(Context context) {
        Objects.requireNonNull(context);
        this.pool = context;
        return this;
    }
}
