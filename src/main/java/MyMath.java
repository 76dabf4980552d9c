/**
 * Static numeric helpers on plain arrays: descriptive statistics, chi-square tests, Pearson and
 * Spearman correlation with significance checks, in-place quicksorts that can carry parallel
 * arrays along with a key array, cube and cube-root transforms, matrix comparisons and histograms.
 * Several methods overwrite their input instead of copying it (normalize, cube, cube_root, the
 * sorts, array_percentile), so callers that need the original values must pass a copy. The larger
 * routines are built from the small ones: mean and dot_product feed variance, std, s2 and pearson,
 * QuickSort backs sort and array_percentile, and sub_array slices the sorted data for percentile
 * means.
 */
public class MyMath {

	/**
	 * Allocates a new rowlen×rows array, taking the column count from row 0, so every row must be
	 * at least that long. A 2×3 input gives a 3×2 result with transposed[i][j]=matrix[j][i].
	 */
	public static double [][] transpose (double [][] matrix) {
	    int rowlen=matrix[0].length;
	    int rows=matrix.length;
	    double [][] transposed =new double [rowlen][rows];
	    for (int i=0;i<rowlen;i++) 
	      for (int j=0;j<rows;j++) {
	      	transposed[i][j]=matrix[j][i];
	      }
	      
	    return transposed;
	  }
    
    /**
     * An empty array returns 0 instead of dividing by zero; {1,2,6} sums to 9 and gives 3.
     */
    public static double mean(double[] y) {
        double sum=0;
        if(y.length>0)
        {
            for (int i=0;i<y.length;i++)
                sum+=y[i];
            sum/=y.length;
        }
        return sum;
    }

    /**
     * Mismatched lengths or empty arrays return 0 rather than raising an error.
     */
    public static double dot_product(double [] a, double[] b) {
        double sum=0;
        if(a.length==b.length && a.length>0)
            for (int i=0;i<a.length;i++)
                sum+=a[i]*b[i];
        return sum;
    }

    /**
     * Population standard deviation computed as mean of squares minus squared mean: for {1,3} that
     * is 10/2−4=1, so the result is 1.
     */
    public static double std(double[] a) {
        return Math.sqrt(dot_product(a,a)/a.length-mean(a)*mean(a));
    }

    /**
     * Sample variance with n−1 in the denominator, (Σa² − n·mean²)/(n−1); {1,3} gives (10−8)/1=2.
     */
    public static double s2(double[] a) {
        return 1.0/(a.length-1)*(dot_product(a,a)-mean(a)*mean(a)*a.length);
    }

    /**
     * Population variance, the square of std; {1,3} gives 1.
     */
    public static double variance(double[] a) {
        return dot_product(a,a)/a.length-mean(a)*mean(a);
    }

  /**
   * Divides every element in place by the root mean square sqrt(Σa²/n), which uses the sum of
   * squares taken before the loop, so all elements share one divisor. {3,4} has an RMS of about
   * 3.54 and becomes about {0.85,1.13}.
   */
  public static double[] normalize(double[] a) {
         double tmp=dot_product(a,a);
         for (int i=0;i<a.length;i++)
         	a[i]/=Math.sqrt(tmp/a.length);
         return a;
  }

  /**
   * Treats X and Y as the two rows of a contingency table: Px is X's share of the grand total, and
   * each column total Pt[i] is split by Px and Py into expected counts. For X={10,20}, Y={30,40}
   * the total is 100, Px=0.3, and column 0 expects 12 and 28. Y must be at least as long as X, and
   * a column summing to zero yields NaN.
   */
  public static double chiSquare(double[] X, double[] Y) {
    double chi2 = 0;
    double Px=0;
    double Py=0;
    double[] Pt = new double[X.length];
    for(int i =0; i<X.length; i++){
      Px +=X[i];
      Py +=Y[i];
      Pt[i] = X[i]+Y[i];
    }
    Px = Px/(Px+Py);
    Py = 1-Px;
    for (int i =0; i<X.length; i++) {
      chi2 +=(X[i]-Pt[i]*Px)*(X[i]-Pt[i]*Px)/(Pt[i]*Px)+(Y[i]-Pt[i]*Py)*(Y[i]-Pt[i]*Py)/(Pt[i]*Py);
    }
    return chi2;
  }


   /**
    * Y serves as the expected counts: the sum of (X−Y)²/Y, so X={12}, Y={10} gives 0.4.
    */
   public static double chiSquareE(double[] X, double[] Y) {
     double chi2=0;
     for (int i=0;i<X.length;i++)
       chi2+=(X[i]-Y[i])*(X[i]-Y[i])/Y[i];
     return chi2;
   }


   /**
    * Returns true when the statistic exceeds the fixed threshold 3.84, whatever the array length;
    * the boolean argument only selects this overload and is never read.
    */
   public static boolean chiSquare (double[] X, double[] Y, boolean a){
     //hypothesis = true => X is different from Y
     boolean r=false;
     if (chiSquare(X,Y)>3.84)
       r=true;
     return r;
   }

   /**
    * Same threshold test applied to chiSquareE; the flag argument again only distinguishes the
    * overload.
    */
   public static boolean chiSquareE (double[] X, double[] Y, boolean a){
     //hypothesis = true => X is different from Y
     boolean r=false;
     if (chiSquareE(X,Y)>3.84)
       r=true;
     return r;
   }



  /**
   * The result is sized by a, so b must be at least as long; a zero divisor follows IEEE rules and
   * gives infinity or NaN.
   */
  public static double[] array_divid(double [] a, double[] b) {
      double [] c=new double[a.length];
      for (int i=0;i<a.length;i++)
          c[i]=a[i]/b[i];
      return c;
  }

  /**
   * Like array_divid but keeps the absolute quotient, so −6/3 gives 2.
   */
  public static double[] array_dividABS(double [] a, double[] b) {
          double [] c=new double[a.length];
          for (int i=0;i<a.length;i++)
              c[i]=Math.abs(a[i]/b[i]);
          return c;
      }


    /**
     * Partitions the inclusive range [loIndex, hiIndex] around the middle element's value: lo
     * skips smaller values, hi skips larger ones, and each out-of-place pair is swapped until the
     * pointers cross. The two halves [loIndex,hi] and [lo,hiIndex] are then sorted recursively,
     * and a range of one or zero elements returns at once.
     */
    public static void QuickSort(double[] num, int loIndex, int hiIndex) {
        int lo = loIndex;
        int hi = hiIndex;
        double mid;
        if (hiIndex > loIndex) {
            // The pivot is copied as a value, so swaps that move the pivot element do not change
            // the comparison bound.
            mid = num[(loIndex + hiIndex) / 2];
            while (lo <= hi) {
                while ((lo < hiIndex) && (num[lo] < mid))
                    ++lo;
                while ((hi > loIndex) && (num[hi] > mid))
                    --hi;
                if (lo <= hi) {
                    swap(num, lo, hi);
                    ++lo;
                    --hi;
                }
            }
            if (loIndex < hi)
                QuickSort(num, loIndex, hi);
            if (lo < hiIndex)
                QuickSort(num, lo, hiIndex);
        }
    }
    public static void swap(double[] num, int a, int b) {
         double T;
         T = num[a];
         num[a] = num[b];
         num[b] = T;
    }

    /**
     * Same partition scheme as the double version, applied to int keys.
     */
    public static void QuickSort(int[] num, int loIndex, int hiIndex) {
         int lo = loIndex;
         int hi = hiIndex;
         int mid;
         if (hiIndex > loIndex) {
              mid = num[(loIndex + hiIndex) / 2];
              while (lo <= hi) {
                   while ((lo < hiIndex) && (num[lo] < mid))
                        ++lo;
                   while ((hi > loIndex) && (num[hi] > mid))
                        --hi;
                   if (lo <= hi) {
                        swap(num, lo, hi);
                        ++lo;
                        --hi;
                   }
              }
              if (loIndex < hi)
                   QuickSort(num, loIndex, hi);
              if (lo < hiIndex)
                   QuickSort(num, lo, hiIndex);
         }
    }

    /**
     * Sorts A ascending and repeats every swap on Blabel, so each label stays paired with its key;
     * Blabel must cover the same index range.
     */
    public static void QuickSortBbyA(String[] Blabel, int[] A, int loIndex, int hiIndex) {
        int lo = loIndex;
        int hi = hiIndex;
        int mid;
        if (hiIndex > loIndex) {
            mid = A[(loIndex + hiIndex) / 2];
            while (lo <= hi) {
                while ((lo < hiIndex) && (A[lo] < mid))
                    ++lo;
                while ((hi > loIndex) && (A[hi] > mid))
                    --hi;
                if (lo <= hi) {
                    swapBbyA(Blabel, A, lo, hi);
                    ++lo;
                    --hi;
                }
            }
            if (loIndex < hi)
                QuickSortBbyA(Blabel, A, loIndex, hi);
            if (lo < hiIndex)
                QuickSortBbyA(Blabel, A, lo, hiIndex);
        }
   }


  /**
   * Same as the label version, but the companion array moved along with A holds doubles.
   */
  public static void QuickSortBbyA(double[] B, int[] A, int loIndex, int hiIndex) {
      int lo = loIndex;
      int hi = hiIndex;
      int mid;
      if (hiIndex > loIndex) {
          mid = A[(loIndex + hiIndex) / 2];
          while (lo <= hi) {
              while ((lo < hiIndex) && (A[lo] < mid))
                  ++lo;
              while ((hi > loIndex) && (A[hi] > mid))
                  --hi;
              if (lo <= hi) {
                  swapBbyA(B, A, lo, hi);
                  ++lo;
                  --hi;
              }
          }
          if (loIndex < hi)
              QuickSortBbyA(B, A, loIndex, hi);
          if (lo < hiIndex)
              QuickSortBbyA(B, A, lo, hiIndex);
      }
 }

  /**
   * Here the double array B is the key and Blabel follows it.
   */
  public static void QuickSortBbyA(String[] Blabel, double[] B, int loIndex, int hiIndex) {
      int lo = loIndex;
      int hi = hiIndex;
      double mid;
      if (hiIndex > loIndex) {
          mid = B[(loIndex + hiIndex) / 2];
          while (lo <= hi) {
              while ((lo < hiIndex) && (B[lo] < mid))
                  ++lo;
              while ((hi > loIndex) && (B[hi] > mid))
                  --hi;
              if (lo <= hi) {
                  swapBbyA(Blabel, B, lo, hi);
                  ++lo;
                  --hi;
              }
          }
          if (loIndex < hi)
              QuickSortBbyA(Blabel, B, loIndex, hi);
          if (lo < hiIndex)
              QuickSortBbyA(Blabel, B, lo, hiIndex);
      }
 }
 
 
 
   /**
    * Sorts by the int key A while moving both Blabel and B, so all three arrays stay aligned by
    * index.
    */
   public static void QuickSortBCbyA(String[] Blabel, double[] B,int[] A, int loIndex, int hiIndex) {
       int lo = loIndex;
       int hi = hiIndex;
       int mid;
       if (hiIndex > loIndex) {
           mid = A[(loIndex + hiIndex) / 2];
           while (lo <= hi) {
               while ((lo < hiIndex) && (A[lo] < mid))
                   ++lo;
               while ((hi > loIndex) && (A[hi] > mid))
                   --hi;
               if (lo <= hi) {
                   swapBCbyA(Blabel, B, A, lo, hi);
                   ++lo;
                   --hi;
               }
           }
           if (loIndex < hi)
               QuickSortBCbyA(Blabel, B, A, loIndex, hi);
           if (lo < hiIndex)
               QuickSortBCbyA(Blabel, B, A, lo, hiIndex);
       }
  }


    public static void swap(int[] num, int a, int b) {
          int T;
          T = num[a];
          num[a] = num[b];
          num[b] = T;
    }

    /**
     * Exchanges the key entries and the matching label entries together, which keeps the pairing
     * the sorts rely on.
     */
    public static void swapBbyA(String[] Blabel, int[] num, int a, int b) {
         int T; String S;
         T = num[a];
         num[a] = num[b];
         num[b] = T;
         S= Blabel[a];
         Blabel[a]= Blabel[b];
         Blabel[b]= S;
   }


  public static void swapBbyA(double[] B, int[] num, int a, int b) {
      int T; double C;
      T = num[a];
      num[a] = num[b];
      num[b] = T;
      C= B[a];
      B[a]= B[b];
      B[b]= C;

   }
 
 
  
  public static void swapBbyA(String[] Blabel,double[] B, int a, int b) {
      double T; String S;
      T= B[a];
      B[a]= B[b];
      B[b]= T;
      S= Blabel[a];
      Blabel[a]= Blabel[b];
      Blabel[b]= S;
 }


  /**
   * Swaps the same two positions in all three arrays so their entries stay aligned.
   */
  public static void swapBCbyA(String[] Blabel,double[] B, int[] A, int a, int b) {
     int T;double D; String S;
     T = A[a];
     A[a] = A[b];
     A[b] = T;
     S= Blabel[a];
     Blabel[a]= Blabel[b];
     Blabel[b]= S;
     D= B[a];
     B[a]= B[b];
     B[b]= D;
  }


 /**
  * Sorts the whole array in place; an empty array passes hiIndex −1 and returns unchanged.
  */
 public static void sort(double[] num){
     QuickSort(num, 0, num.length-1);
 }

 public static void sort(int[] num){
     QuickSort(num, 0, num.length-1);
 }

 /**
  * The key array's length sets the range, so Blabel must be at least that long.
  */
 public static void sortBbyA(String[]Blabel,int[] num){
     QuickSortBbyA(Blabel, num, 0, num.length-1);
 }


 public static void sortBbyA(String[]Blabel,double[] num){
     QuickSortBbyA(Blabel, num, 0, num.length-1);
 }

 public static void sortBbyA(double[]B,int[] num){
     QuickSortBbyA(B, num, 0, num.length-1);
 }

 public static void sortBCbyA(String[] Blabel, double[]B,int[] num){
     QuickSortBCbyA(Blabel, B, num, 0, num.length-1);
 }


  /**
   * Sorts num in place, splits it into n_percentile consecutive slices of near-equal size and
   * returns each slice's mean. For 10 values and 3 groups the bounds are 0–2, 3–5 and 6–9, so the
   * means cover 3, 3 and 4 elements. When n_percentile is at least num.length the result stays all
   * zeros, 0 gives an empty array, and 1 gives the overall mean.
   */
  public static double[] array_percentile(double[] num, int n_percentile){
    double[] avg = new double [n_percentile];
    sort(num);
    if((n_percentile >1) && (n_percentile < num.length))
      for(int i=0; i<n_percentile; i++)
        avg[i] = mean(sub_array(num, (i*num.length/n_percentile), ((i+1)*num.length/n_percentile-1)));
    if(n_percentile ==1) avg[0] = mean(num);
    return avg;
  }

  /**
   * Copies the inclusive range begin..end; end=begin−1 yields an empty array.
   */
  public static double[] sub_array(double[] num, int begin, int end){
    double [] sub= new double[end-begin+1];
    for(int i=0; i<sub.length; i++) sub[i] = num[i+begin];
    return sub;
  }

  public static double cube(double a){
    return a*a*a;
  }

  /**
   * Replaces each element with its cube and returns the same array.
   */
  public static double[] cube(double[] a){
    for(int i=0; i<a.length; i++)
      a[i]=cube(a[i]);
    return a;
  }

  /**
   * The inner bound comes from row 0, so all rows are taken to have equal length.
   */
  public static double[][] cube(double[][] a){
    for( int i=0; i< a.length; i++)
      for(int k=0; k< a[0].length; k++)
        a[i][k] = cube(a[i][k]);
    return a;
  }


  /**
   * Starts from the fourth root of a positive input, or from minus the square root of |a| for a
   * negative one, then steps b by (b³−a)/(3b²). For a=8 the start is about 1.68, the first step
   * gives about 2.06, and later steps settle on 2. A zero start returns at once, which also avoids
   * dividing by b=0.
   */
  public static double cube_root(double a){
    double b=0;
    double diff=0;
    b= (a>0) ? Math.sqrt(Math.sqrt(a)): -Math.sqrt(Math.abs(a));
    if(b==0) return  b;
    // Newton iteration; stops before applying a step below the tolerance
    diff= (cube(b)-a)/3.0/b/b;
    while(Math.abs(diff)>0.000001){
      b-=diff;
      diff= (cube(b)-a)/3.0/b/b;
    }
    return  b;
  }

  public static double[] cube_root(double[] a){
    for(int i=0; i<a.length; i++)
      a[i]=cube_root(a[i]);
    return a;
  }

  /**
   * Walks column by column, taking the column count from row 0, and overwrites the entries in
   * place.
   */
  public static double[][] cube_root(double[][] a){
    for( int i=0; i< a[0].length; i++)
      for(int k=0; k< a.length; k++)
        a[k][i]=cube_root(a[k][i]);
    return a;
  }

  /**
   * Covariance over the product of standard deviations, both in divide-by-n form so the n factors
   * cancel; x={1,2,3}, y={2,4,6} gives 1.333/1.333=1. A constant array makes the denominator zero.
   */
  public static double pearson (double [] x, double [] y){
    return (dot_product(x,y)/x.length-mean(x)*mean(y)) / Math.sqrt (variance(x)*variance(y));
  }

  public static double pearson_a (double [] x, double [] y){
    return Math.abs(pearson(x,y));
  }


  /**
   * Fisher z interval: z=0.5·ln((1+r)/(1−r)) is shifted by ±cv/sqrt(N−3) and mapped back with
   * (e^{2a}−1)/(e^{2a}+1). For r=0.5, N=28, cv=1.96, z≈0.549 with half-width 0.392, giving about
   * [0.16, 0.74]. N below 3 or r outside [−1,1] returns [0,1], and r of exactly ±1 returns a
   * zero-width interval, which keeps the logarithm finite.
   */
  public static double[] pearson_civ(double r, int N, double cv) {
    //N = size, cv = critical value
    //95%: cv=1.96;  99%: cv=2.575
    double[] a= new double[2];
    double[] ci = new double[2];
    if ((N<3)|(r>1)|(r<-1)) { ci[0]=0; ci[1]=1; }
    else {
      if  (r==1) { ci[0]=1; ci[1]=1; }
      else { if (r==-1) { ci[0]=-1; ci[1]=-1;}
        else {
          a[0]=0.5*Math.log((1+r)/(1-r))-cv/Math.sqrt(N-3);
          a[1]=0.5*Math.log((1+r)/(1-r))+cv/Math.sqrt(N-3);
          ci[0]=(Math.exp(2*a[0])-1) / (Math.exp (2*a[0]) +1);
                  ci[1]=(Math.exp(2*a[1])-1) / (Math.exp (2*a[1]) +1);
        }
      }
    }
    return ci;
  }


  /**
   * Significant when |z|·sqrt(N−3) exceeds 1.96, the 95% critical value noted in pearson_civ;
   * r=0.5, N=28 gives 0.549·5≈2.75, so true. Invalid N or r gives false, and r=±1 gives true.
   */
  public static boolean p_z(double r, int N) {
    boolean z;
    if ((N<3)|(r>1)|(r<-1)) { z=false; }
    else { if((r==1) | (r==-1)) z=true;
    else
      if (Math.abs(0.5*Math.log((1+r)/(1-r)))*Math.sqrt(N-3)>1.96 ) z=true;
      else z=false;
    }
    return z;
  }


  /**
   * Ranks both arrays with s_rank and applies 1−6Σd²/(N(N²−1)). For x={1,2,3}, y={3,1,2} the rank
   * differences are −2, 1, 1, so Σd²=6 and r=1−36/24=−0.5. N comes from x, so y must be at least
   * as long, and fewer than two values give 0.
   */
  public static double spearman (double [] x, double [] y){
    double r=0;
    double[] rx=s_rank(x);
    double[] ry=s_rank(y);
    double sumD2=0;
    int N=x.length;
    for (int i=0;i<rx.length;i++)
      sumD2+=(rx[i]-ry[i])*(rx[i]-ry[i]);
      // Dividing step by step keeps the arithmetic in double, so the product N(N−1)(N+1) is never
      // formed as an int.
      r=(N>1)? 1-6*sumD2/N/(N-1)/(N+1) : 0;
      return r;
  }


  /**
   * Returns 1-based ranks in the original order of x, with tied values sharing the average of
   * their positions. An exchange sort orders x while r0 records each value's original index, the
   * tie pass averages runs in r, and the final sort by r0 carries r and x back, leaving x in its
   * original order. For x={5,1,5} the sorted ranks {1,2.5,2.5} come back as {2.5,1,2.5}.
   */
  public static double[] s_rank(double [] x){
    double [] r0= new double[x.length];
    for (int i=0; i<r0.length;i++) r0[i]=i;
    double [] r= new double[x.length];
    for (int i=0; i<r.length;i++) r[i]=i+1;


    for (int i=0;i<x.length-1;i++)
      for(int k=i+1;k<x.length;k++)
        if(x[i]>x[k]) {
          swap(x,i,k);
          swap(r0,i,k);
        }

    // Starting again inside a tie run re-averages values that are already equal, so it leaves them
    // unchanged.
    for (int i=0;i<x.length-1;i++) {
      int n=0; double rsum=0;
      while ( (i+n<x.length)&&  (x[i+n]==x[i]) ) {
        rsum+=r[i+n];
        n++;
      }
      // Each tie run longer than one is also printed to standard output as n:rsum.
      if (n>1) System.out.println(n+":"+rsum);
      for (int m=i;m<i+n;m++)
        r[m]=rsum/n;
    }

    for (int i=0;i<x.length-1;i++)
      for(int k=i+1;k<x.length;k++)
        if(r0[i]>r0[k]) {
          swap(r,i,k);
          swap(x,i,k);
          swap(r0,i,k);
        }
    return r;
  }

  /**
   * For N up to the table length of 28, compares |r| with the table entry cv[N−1], so N=10 uses
   * 0.5515. Larger N tests |r|·sqrt(N−1) against 1.55 instead, and N must be at least 1.
   */
  public static boolean s_z(double r, int N) {
    boolean z;
    double[] cv={1,1,1,0.8,0.8,0.7714,0.6786,0.619,0.5833,0.5515,
	0.5273,0.4965,0.4593,0.4265, 0.41295,0.3994, 0.38915,
	0.3789, 0.3693,  0.3597, 0.3516,  0.3435, 0.3367,  0.3299,
	0.3237,  0.3175,  0.3117,  0.3059};
	
    if ( N>cv.length ) {
      if (Math.abs(r*Math.sqrt(N-1))>1.55 ) z=true;
      else z=false;
    }
    else { if (Math.abs(r)> cv[N-1] ) z=true;
    else z=false;
    }
    return z;
  }


  /**
   * Reorders m by the index array x: with s true both rows and columns follow x
   * (mnew[i][j]=m[x[i]][x[j]]), otherwise only the rows. The result is allocated as columns×rows
   * but filled as rows×columns, so m is expected to be square.
   */
  public static double[][] sort_matrix (int [] x, double [][] m, boolean s) {
    double[][] mnew = new double[m[0].length][m.length];
    for (int i=0;i<m.length;i++)
      for (int j=0;j<m[0].length;j++)
        if (s) mnew[i][j]=m[x[i]][x[j]];
   	else mnew[i][j]=m[x[i]][j];
    return mnew;
  }


  /**
   * Counts entries whose absolute difference is below t and divides by m1.length twice, which
   * gives the matching fraction for a square matrix; a 2×2 pair with 3 close entries gives 0.75.
   */
  public static double cmp_matrix (double[][] m1, double[][] m2, double t) {
    double d=0;
    for (int i=0;i<m1.length;i++)
      for (int j=0;j<m1[0].length;j++)
        if (Math.abs(m1[i][j]-m2[i][j])<t) d+=1;
      d/=m1.length;
      d/=m1.length;
      return d;
  }
  
  
  /**
   * Averages the Pearson correlations of corresponding rows, so m2 needs at least as many rows as
   * m1.
   */
  public static double cmp_matrixP (double [][] m1, double[][] m2) {
    double[] tmpC = new double[m1.length];
    for (int i=0; i<tmpC.length;i++) {
      tmpC[i]=pearson(m1[i],m2[i]);
    }
    return mean(tmpC);
  }
  
  
   /**
    * Returns 1 minus the total absolute difference over the total absolute magnitude, so identical
    * matrices give 1 and m2=−m1 gives 0; two all-zero matrices divide 0 by 0.
    */
   public static double cmp_matrixD (double [][] m1, double[][] m2) {
      double d=0;
      double dmax=0;
      for (int i=0;i<m1.length;i++) 
        for (int j=0;j<m1[0].length;j++) {
          d+=Math.abs(m1[i][j] - m2[i][j]);
          dmax+=Math.abs(m1[i][j]) + Math.abs(m2[i][j]);
      }  
      return (1 - d/dmax);
    }
  

    /**
     * Normal density with mean miu and standard deviation delta; at z=miu with delta=1 it is
     * 1/sqrt(2π)≈0.399.
     */
    public static double normal_dis(double z, double miu, double delta) {
      return (1/Math.sqrt(2 * Math.PI)/delta)*Math.exp( -(z-miu)*(z-miu)/2/delta/delta);
    }

    /**
     * Starts from x[0], so the array must be non-empty.
     */
    public static double min(double[] x){
      double xmin= x[0];
      for (int i=1; i<x.length; i++) xmin= Math.min(xmin, x[i]);
      return xmin;
    }

    public static double max(double[] x){
      double xmax= x[0];
      for (int i=1; i<x.length; i++) xmax= Math.max(xmax, x[i]);
      return xmax;
    }

    public static double[] array_minus(double[] x, double[] y){
      double[] ans = new double[x.length];
      for (int i=0; i<x.length; i++) ans[i]= x[i]-y[i];
      return ans;
    }

    /**
     * The bins run from the one holding the min to the one holding the max, starting at the
     * floored min/step; x={0.2,1.7} with step 0.5 gives 4 bins from 0 to 2.
     */
    public static double[][] histogram (double[] x, double step) {
      int bin_num=(int)Math.abs(Math.floor(max(x)/step)-Math.floor(min(x)/step))+1;
      int bin_min=(int)Math.floor(min(x)/step);
      return histogram( x, bin_min,bin_min+bin_num-1, step);
    }


    /**
     * Bin i starts at (bin_min+i)·step and counts values in [start, start+step); column 0 holds
     * the start and column 1 the count. Each bin scans all of x, and values outside the bins are
     * ignored. With x={0.2,1.7}, step 0.5 and bins 0..3, the counts are 1, 0, 0, 1.
     */
    public static double[][] histogram (double[] x, int bin_min, int bin_max, double step) {
      int bin_num=bin_max-bin_min+1;
      double[][] ans = new double[bin_num][2];
      for (int i=0; i< bin_num; i++) {
        ans[i][0] = (bin_min+i)*step;
        for (int j=0; j< x.length; j++) if ((x[j]>=ans[i][0])&&(x[j]<ans[i][0]+step)) ans[i][1]+=1;
      }
      return ans;
    }


}
